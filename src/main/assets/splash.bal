# name|type|parent|left|top|width|height|text|text colour|colour (sizes in dips)
logo|ImageView||0|20|320|300|||#FF1E4D8C
image2|ImageView||120|340|80|80|||#FFF2A900
lbversao|Label||250|430|60|20||#FF333333|
